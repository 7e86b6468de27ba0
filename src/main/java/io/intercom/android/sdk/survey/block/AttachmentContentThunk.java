/*
 * Holds six arguments and, when invoke() runs, makes one of two calls with them and returns that
 * call's result. Variant 0 treats them as a Context, a BlockAttachment and four Strings for
 * PdfAttachmentBlockKt.b. Any other variant casts them for ResponseMerger.a, with first as the
 * receiver. All casts happen in invoke(), so a mismatch between variant and argument types
 * surfaces only then, as ClassCastException.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import data.ParcelFloatWriter;
import data.ResponseMerger;

public final class AttachmentContentThunk implements Function0 {

    // Selects which call invoke() makes.
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Serializable fourth;

    public final Serializable fifth;

    public final Serializable sixth;

    /**
     * variant is the last parameter here, unlike in AttachmentBlockThunk.
     */
    public AttachmentContentThunk(Object first, Object second, Object third, Serializable fourth, Serializable fifth, Serializable sixth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PdfAttachmentBlockKt.b((Context) this.first, (BlockAttachment) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth);
            default:
                // fourth must be a HashMap, and fifth and sixth must be ArrayLists here, whereas
                // variant 0 reads the same fields as Strings.
                return ((ResponseMerger) this.first).a((ParcelFloatWriter) this.second, (List) this.third, (HashMap) this.fourth, (ArrayList) this.fifth, (ArrayList) this.sixth);
        }
    }
}
