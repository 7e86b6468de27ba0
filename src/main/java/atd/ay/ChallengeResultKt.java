/*
 * Declares a final class whose only member is one public int field.
 */
package atd.ay;

public final class ChallengeResultKt {

    public int getSDKReferenceNumber;
}
