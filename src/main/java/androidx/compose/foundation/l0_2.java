/*
 * Static helpers that construct Android graphics and window objects: blend-mode colour filters,
 * composed shaders, RenderNodes and WindowInsets builders. Each helper only calls one platform
 * constructor and returns the new object.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.view.WindowInsets;

public abstract class l0_2 {
    public static BlendModeColorFilter a(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static ComposeShader b(Shader shader, Shader shader2, BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }

    /**
     * The RenderNode names differ between c and g, so the two kinds of node can be told apart when
     * inspecting rendering.
     */
    public static RenderNode c() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder d() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts a builder from an existing WindowInsets rather than from empty insets, as d does.
     */
    public static WindowInsets.Builder e(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void f() {
    }

    public static RenderNode g() {
        return new RenderNode("Compose");
    }
}
