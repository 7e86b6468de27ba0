/*
 * Encodes OpenUrl as its OpenUrlMode value followed by the whitelist as a string sequence, handing
 * each field to its own converter.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeOpenUrl: FfiConverterRustBuffer<OpenUrl> {
    override fun read(buf: ByteBuffer): OpenUrl {
        return OpenUrl(
            FfiConverterTypeOpenUrlMode.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The size grows with the whitelist, while the mode part is always 4 bytes.
     */
    override fun allocationSize(value: OpenUrl) = (
            FfiConverterTypeOpenUrlMode.allocationSize(value.`mode`) +
                    FfiConverterSequenceString.allocationSize(value.`whitelist`)
            )

    override fun write(value: OpenUrl, buf: ByteBuffer) {
        FfiConverterTypeOpenUrlMode.write(value.`mode`, buf)
        FfiConverterSequenceString.write(value.`whitelist`, buf)
    }
}
