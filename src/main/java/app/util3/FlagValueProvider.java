/*
 * FlagValueProvider carries one integer code, `type`, that the constructor sets and `getValue`
 * switches on to choose which flag to read and how to convert it. The public constants give codes
 * 10 through 22, and the two single-argument constructors give 4 and 26. The other methods ignore
 * `type` and work alone: tab indicator geometry, local-versus-remote version selection, GIF data
 * encoding, database helper creation and fixed answers for the readiness and read calls. The only
 * state is the immutable `type` field, so instances can be shared without any required call order.
 */
package app.util3;

import app.support.MultiStateBuffer;

import selection.BooleanParcelWriter;

import versioning.FabClickAction;
import versioning.ParcelFloatWriter;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import animation.Interpolation;

import buffers.InputBuffer;

import bytes.ByteBufferFiles;

import core.StatusCheck;

import database.DatabaseConfig;

import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.material.tabs.TabLayout;

import app.task.TaskHolder;

import gif.AnimatedImage;
import gif.FrameLoader;

import helper.DatabaseOpenHelper;

import quirks.ConstraintWorkerRequest;

import app.analytics.AnalyticsProvider;
import app.analytics.FlagRegistry;

import results.FormButtonCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import components.ActivityHost;
import components.TaxFooterLambda;
import components.BulletTextKt;

import ui.MagazineComposables;
import ui.DrawTarget;

import app.callbacks2.PreviewContent;

import registry.Entry;
import registry.EntryCollection;

import storage.HelperFactory;
import storage.OpenHelper;

import tabviews.TabItemView;

import transition.AlphaEvaluator;
import transition.PointerHandlers;

import app.reflect.ButtonLambdas;

import metrics.ButtonsKt;

import encoding.EncodeMode;
import encoding.TextFieldUpdateScope;
import encoding.CheckoutComposables;

import resource.BalanceItemContent;

public class FlagValueProvider implements ParcelFloatWriter, ButtonLambdas, ActivityHost, StatusCheck, AnalyticsProvider, CheckoutComposables, HelperFactory, PreviewContent, AlphaEvaluator {
    /**
     * Set once by a constructor and read only by `getValue`. Any code without its own case there,
     * such as 22, 4 or 26, takes the default branch.
     */
    public final int type;
    /**
     * Each constant wraps one code. `BOOLEAN_DEFAULT`'s 22 has no case in `getValue`, so it is
     * served by the default branch.
     */
    public static final FlagValueProvider BOOLEAN_FLAG = new FlagValueProvider(10);
    public static final FlagValueProvider INT_VALUE = new FlagValueProvider(11);
    public static final FlagValueProvider LONG_VALUE = new FlagValueProvider(12);
    public static final FlagValueProvider LONG_OPTION = new FlagValueProvider(13);
    public static final FlagValueProvider LONG_LIMIT = new FlagValueProvider(14);
    public static final FlagValueProvider INT_LIMIT = new FlagValueProvider(15);
    public static final FlagValueProvider INT_RESULT = new FlagValueProvider(16);
    public static final FlagValueProvider INT_OPTION = new FlagValueProvider(17);
    public static final FlagValueProvider STRING_VALUE = new FlagValueProvider(18);
    public static final FlagValueProvider INT_COUNT = new FlagValueProvider(19);
    public static final FlagValueProvider BOOLEAN_OPTION = new FlagValueProvider(20);
    public static final FlagValueProvider BOOLEAN_ENABLED = new FlagValueProvider(21);
    public static final FlagValueProvider BOOLEAN_DEFAULT = new FlagValueProvider(22);

    /**
     * Always sets code 4, whatever the request holds. The result of the `contains` check for
     * `UseTorchAsFlashQuirk` is discarded.
     */
    public FlagValueProvider(ConstraintWorkerRequest constraintWorkerRequest) {
        this.type = 4;
        constraintWorkerRequest.contains(UseTorchAsFlashQuirk.class);
    }

    /**
     * Code 26 has no case in `getValue`, so instances built this way read the default flag.
     */
    public FlagValueProvider(MagazineComposables magazineComposables) {
        this.type = 26;
    }

    /**
     * A null view gives an empty rectangle. Full-width mode or a view that is not a `TabItemView`
     * gives the view's own edges. Otherwise the indicator box is centred on the view's midpoint.
     */
    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.tabIndicatorFullWidth || !(view instanceof TabItemView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        TabItemView tabView = (TabItemView) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        // The indicator is at least 24dp wide, or as wide as the tab content.
        int indicatorWidth = (int) ButtonsKt.dpToPx(tabView.getContext(), 24);
        // For example, 30px of content against 24dp at density 2 (48px) keeps 48, while 60px of
        // content widens the indicator to 60.
        if (contentWidth >= indicatorWidth) {
            indicatorWidth = contentWidth;
        }
        int left = tabView.getLeft();
        int right = tabView.getRight();
        int top = tabView.getTop();
        int bottom = tabView.getBottom();
        // With left 100 and right 300, `centerX` is 200, and a 48px indicator spans 176 to 224.
        // Integer division drops a pixel from odd widths and heights: a `contentHeight` of 41
        // yields a box 40 tall.
        int centerX = (left + right) / 2;
        int centerY = (top + bottom) / 2;
        int halfWidth = indicatorWidth / 2;
        int topBound = centerY - (contentHeight / 2);
        int bottomBound = (contentHeight / 2) + centerY;
        return new RectF(centerX - halfWidth, topBound, centerX + halfWidth, bottomBound);
    }

    @Override
    public int readData(TaskHolder taskHolder, InputBuffer buffer, int flags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public BooleanParcelWriter selectVersion(Context context, String name, FabClickAction repository) {
        int replaceStricle;
        BooleanParcelWriter booleanParcelWriter = new BooleanParcelWriter();
        int oldValue = repository.getLocalVersion(context, name);
        booleanParcelWriter.localVersion = oldValue;
        int countNew = repository.getRemoteVersion(context, name, true);
        booleanParcelWriter.remoteVersion = countNew;
        if (oldValue != 0 || countNew != 0) {
            replaceStricle = oldValue >= countNew ? -1 : 1;
        } else {
            replaceStricle = 0;
        }
        booleanParcelWriter.selection = replaceStricle;
        return booleanParcelWriter;
    }

    @Override
    public void checkError() {
    }

    @Override
    public boolean accepts(DrawTarget canvas) {
        return false;
    }

    @Override
    public FormButtonCallback evaluate(float formatter, float modifier, float parameterCount) {
        // The alpha comes from the three floats with end values 255 and 0, and is paired with a
        // fixed 255 and `false`.
        int alpha = PointerHandlers.interpolate(modifier, parameterCount, formatter, 255, 0);
        return new FormButtonCallback(alpha, 255, false);
    }

    @Override
    public int skip(long handle) {
        return 0;
    }

    @Override
    public Object create(BulletTextKt bulletTextKt) {
        // Collects every binding registered for `Entry.class` and wraps that set in an
        // `EntryCollection`.
        Set entries = bulletTextKt.getSet(TaxFooterLambda.of(Entry.class));
        return new EntryCollection(entries);
    }

    @Override
    public OpenHelper createHelper(DatabaseConfig requestContext) {
        // Each config field is cast to the type `DatabaseOpenHelper` expects. A field holding
        // another type throws `ClassCastException` here.
        return new DatabaseOpenHelper(
                (Context) requestContext.context,
                (String) requestContext.name,
                (MultiStateBuffer) requestContext.callback,
                requestContext.options,
                requestContext.extras
        );
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Both bounds come from `getTabIndicatorBounds`, so null views count as empty rectangles. Only
     * left and right are blended by `f10`, and the drawable keeps its current top and bottom. For
     * example, with left 176 moving to 376, `f10` of 0.5 gives 276. Float edges are truncated to
     * int before blending.
     */
    public void interpolateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f10, Drawable drawable) {
        RectF tabIndicatorBounds = getTabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = getTabIndicatorBounds(tabLayout, view2);
        drawable.setBounds(Interpolation.lerp((int) tabIndicatorBounds.left, (int) tabIndicatorBounds2.left, f10), drawable.getBounds().top, Interpolation.lerp((int) tabIndicatorBounds.right, (int) tabIndicatorBounds2.right, f10), drawable.getBounds().bottom);
    }

    @Override
    public boolean encode(Object data, File file, TextFieldUpdateScope options) {
        boolean success;
        AnimatedImage image = (AnimatedImage) ((BalanceItemContent) data).get();
        try {
            ByteBufferFiles.write(((FrameLoader) image.state.frameLoader).decoder.buffer.asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            success = false;
        }
        return success;
    }

    @Override
    public EncodeMode getEncodeMode(TextFieldUpdateScope options) {
        return EncodeMode.SOURCE;
    }

    @Override
    public Object getValue() {
        // Most cases read the flag registry before reading their flag.
        switch (type) {
            case 10: {
                w7_2 holder = (w7_2) v7_2.b.a.a;
                boolean booleanValue = (Boolean) w7_2.a.b();
                // `new Boolean` yields a fresh object on every call, unlike the boxed values
                // returned by the other Boolean cases.
                return new Boolean(booleanValue);
            }
            case 11: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                // The long is narrowed by a cast, which keeps only the low 32 bits. For example,
                // 4294967301 (2^32 + 5) becomes 5.
                return (int) ((Long) g7_2.o0.b()).longValue();
            }
            case 12: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (Long) g7_2.A.b();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (Long) g7_2.Q.b();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (Long) g7_2.y.b();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (int) ((Long) g7_2.o.b()).longValue();
            }
            case 16: {
                List flags = FlagRegistry.flags;
                // Unlike its neighbours, this case calls `get` on `d8_2.b` and reads `e8_2.d`.
                d8_2.b.get();
                return (int) ((Long) e8_2.d.b()).longValue();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (int) ((Long) g7_2.x.b()).longValue();
            }
            case 18: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (String) g7_2.b0.b();
            }
            case 19: {
                List flags = FlagRegistry.flags;
                f7_2.b.get();
                return (int) ((Long) g7_2.B.b()).longValue();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                q7_2 holder = (q7_2) p7_2.b.a.a;
                return (Boolean) q7_2.a.b();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                f8_2.b.get();
                return (Boolean) g8_2.b.b();
            }
            default: {
                // Reached for code 22 and for every code without its own case, including 4 and 26.
                y7_2 holder = (y7_2) x7_2.b.a.a;
                boolean booleanValue = (Boolean) y7_2.a.b();
                return new Boolean(booleanValue);
            }
        }
    }

    /**
     * Accepts any integer without checking it. Codes outside 10–21 all read the default flag.
     */
    public FlagValueProvider(int type) {
        this.type = type;
    }
}
