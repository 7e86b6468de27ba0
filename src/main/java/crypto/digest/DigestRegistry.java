/*
 * Fills a static lookup table from algorithm name to a creator object when the class is loaded,
 * covering MD5, SHA-1, SHA-224 to SHA-512, four SHA3 sizes and two SHAKE sizes. The SHA3 and SHAKE
 * keys are whatever each digest's getAlgorithmName returns, so those names come from the digest
 * classes. The class is abstract and declares only static members, so all use goes through map.
 */
package crypto.digest;

import java.util.HashMap;

import app.cache.DigestHelper;
import app.mediacodec.CodecHelper;
import app.services.ServiceAdapter;
import app.util3.FlagValueProvider;
import app.work3.CallbackFactoryF;
import ui.viewpath.BulletTextKt;

import cryptoapi.ConstraintCheck;
import cryptoapi.ServicePurpose;

import digests.Md5Digest;
import digests.Sha1Digest;
import digests.Sha2Digest;
import digests.Sha3Digest;
import digests.ShakeDigest;
import digests.WideSha2Digest;

import keccak.KeccakDigestCreator;
import legacy.LegacyDigestCreator;
import sha1.Sha1DigestCreator;
import sponge.SpongeDigestCreator;

public abstract class DigestRegistry {

    public static final int defaultIndex;

    /** The digest creator for each algorithm name. */
    public static final HashMap map;

    static {
        defaultIndex = 0;
        // instantiates each supported digest and builds a lookup keyed by algorithm name
        map = new HashMap<>();

        // Each of the first three digests is built only as a local and then dropped. The only
        // thing that stays is the creator put under its name.
        Md5Digest dz = new Md5Digest(ServicePurpose.ANY);
        dz.words = new int[16];
        DigestHelper.initialize(dz);
        // Runs between initialize and reset for each of the first three digests. If it throws,
        // class initialization fails and the whole registry becomes unusable.
        ConstraintCheck.check();
        dz.reset();
        map.put("MD5", new LegacyDigestCreator(6));

        Sha1Digest rz = new Sha1Digest(ServicePurpose.ANY);
        rz.words = new int[80];
        DigestHelper.initialize(rz);
        ConstraintCheck.check();
        rz.reset();
        map.put("SHA-1", new Sha1DigestCreator(6));

        Sha2Digest sz = new Sha2Digest(ServicePurpose.ANY);
        sz.words = new int[64];
        DigestHelper.initialize(sz);
        ConstraintCheck.check();
        sz.reset();
        map.put("SHA-224", new CallbackFactoryF(6));

        // The digest built here is not kept; only the map entry after it survives the static
        // block.
        new Sha2Digest();
        map.put("SHA-256", new FlagValueProvider(6));

        new WideSha2Digest(0);
        map.put("SHA-384", new BulletTextKt(6));

        new WideSha2Digest(1);
        map.put("SHA-512", new ServiceAdapter(6));

        // Keys depend on getAlgorithmName, so if two sizes reported the same name the later put
        // would replace the earlier entry. CodecHelper is used for both 224 and 512, told apart
        // only by its constructor argument.
        map.put(new Sha3Digest(224).getAlgorithmName(), new CodecHelper(7));
        map.put(new Sha3Digest(256).getAlgorithmName(), new KeccakDigestCreator(7));
        map.put(new Sha3Digest(384).getAlgorithmName(), new SpongeDigestCreator(7));
        map.put(new Sha3Digest(512).getAlgorithmName(), new CodecHelper(6));

        map.put(new ShakeDigest(128).getAlgorithmName(), new KeccakDigestCreator(6));
        map.put(new ShakeDigest(256).getAlgorithmName(), new SpongeDigestCreator(6));
    }
}
