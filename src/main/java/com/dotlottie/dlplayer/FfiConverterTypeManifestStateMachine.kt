/*
 * Moves a ManifestStateMachine through a ByteBuffer as a required id string followed by an
 * optional name string.
 */
package com.dotlottie.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeManifestStateMachine: FfiConverterRustBuffer<ManifestStateMachine> {
    override fun read(buf: ByteBuffer): ManifestStateMachine {
        return ManifestStateMachine(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The size is the sum of the two field sizes, so a buffer sized from it holds what write puts
     * in.
     */
    override fun allocationSize(value: ManifestStateMachine) = (
            FfiConverterString.allocationSize(value.`id`) +
                    FfiConverterOptionalString.allocationSize(value.`name`)
            )

    override fun write(value: ManifestStateMachine, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`name`, buf)
    }
}
