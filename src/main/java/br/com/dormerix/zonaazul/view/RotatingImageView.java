package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners2.AnimationEndHandler;

public class RotatingImageView extends AppCompatImageView {

    public RotateAnimation animation;
    public static final int INITIAL_STATE = 0;

    public RotatingImageView(Context context) {
        this(context, null);
    }

    public RotatingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Iniciar rotação se já estiver visível
        startRotation();
    }

    public final void startRotation() {
        // Verificar se está visível
        if (getVisibility() != VISIBLE) {
            return;
        }
        
        // Cancelar animação anterior se existir
        if (animation != null) {
            animation.cancel();
        }
        
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One turn every 1.5 seconds, pivoting on the view's centre.
        animation.setDuration(1500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The end handler is expected to chain the next turn, since the animation itself does not
        // repeat.
        animation.setAnimationListener(new AnimationEndHandler(this, 3));
        
        // Limpar qualquer animação anterior antes de iniciar nova
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Iniciar rotação quando view é anexada (se estiver visível)
        startRotation();
    }

    @Override
    public void setVisibility(int visibility) {
        // The base call comes first so getVisibility reports the new state when startRotation
        // checks it.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Iniciar rotação quando view fica visível
            startRotation();
        } else {
            // Cancelar animação quando view fica invisível
            if (animation != null) {
                animation.cancel();
                animation = null;
            }
        }
    }
}
