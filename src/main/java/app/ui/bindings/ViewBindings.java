/*
 * Static binding helpers put text, HTML, markdown, drawables and images into views, with images
 * loaded asynchronously by Picasso. Image sources containing "http" are loaded as URLs and
 * anything else as a local file path; the map-based variants first pick the entry keyed by
 * AppUtils.getDensitySuffix(). Most helpers return without touching the view when their main
 * input, such as the view, the text or the asset map, is null. applyMapScale sizes a map overlay
 * image from a scale and a latitude and is called by MapLayoutChangeListener.
 */
package app.ui.bindings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.jalravo.ftz.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.Map;

import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import app.util2.DashboardDrawables;

import io.noties.markwon.Markwon;

import app.cache.ThemeUtils;

import app.image.ColorFilterTransform;
import app.image.ImageTransform;

public abstract class ViewBindings {
    /**
     * Formats the given String and sets it to the TextView
     */
    public static void bindText(TextView view, String text) {
        if (text != null) {
            view.setText(CurrencyFormatter.format(text));
        }
    }

    /**
     * Formats the text and sets it to the TextView
     */
    public static void bindFormattedText(TextView view, String text) {
        if (text != null) {
            view.setText(CurrencyFormatter.formatStyled(view.getContext(), text, true));
        }
    }

    public static void bindHtmlText(TextView view, String text) {
        if (text != null) {
            view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }
    }
    
    public static void bindImage(ImageView view, String url) {
        if (view != null) {
            // The null check must come before getContext(); the placeholder used here is the
            // transparent_placeholder drawable.
            bindImageWithPlaceholder(view, url, view.getContext().getDrawable(R.drawable.transparent_placeholder));
        }
    }
    
    public static void bindImageWithPlaceholder(ImageView view, String url, Drawable placeholder) {
        if (view != null) {
            Picasso picasso = Picasso.get();
            RequestCreator request;
            if (url != null && !url.contains("http")) {
                Uri uri = Uri.fromFile(new File(url));
                request = picasso.load(uri);
                request.placeholder(placeholder);
            } else {
                request = picasso.load(url);
                request.placeholder(placeholder);
            }
            request.into(view, null);
        }
    }

    /** The image at url, or the placeholder alone when there is no url (an empty one included). */
    public static void setImageViewSrc(ImageView view, String url, Drawable placeholder) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
        } else {
            bindImageWithPlaceholder(view, url, placeholder);
        }
    }

    public static void bindTintedImage(ImageView view, String url, Drawable placeholder, String colorMode) {
        if (view != null) {
            RequestCreator request;
            Picasso picasso = Picasso.get();
            if (url != null && !url.contains("http")) {
                Uri uri = Uri.fromFile(new File(url));
                request = picasso.load(uri);
                request.placeholder(placeholder);
            } else {
                request = picasso.load(url);
                request.placeholder(placeholder);
            }
            // Only the exact, case-sensitive mode TEMPLATE tints the image, using the theme's
            // textColorSecondary color through ColorFilterTransform.
            if (colorMode != null && colorMode.equals("TEMPLATE")) {
                int color = view.getContext().getColor(R.color.textColorSecondary);
                request.transform(new ColorFilterTransform(color));
            }
            request.into(view, null);
        }
    }

    public static void bindLoadingImage(ImageView view, String imageUrl, String colorMode) {
        if (imageUrl != null) {
            Drawable placeholder = view.getContext().getDrawable(R.drawable.loading_image);
            RequestCreator request;
            Picasso picasso = Picasso.get();
            if (imageUrl.contains("http")) {
                request = picasso.load(imageUrl);
            } else {
                request = picasso.load(Uri.fromFile(new File(imageUrl)));
            }
            if (placeholder != null) {
                request.placeholder(placeholder);
            }
            request.transform(new ImageTransform(1));
            if (colorMode != null && colorMode.equals("TEMPLATE")) {
                // Template images are tinted white in dark mode and black otherwise, unlike
                // bindTintedImage, which uses textColorSecondary.
                int color = ThemeUtils.isDarkMode(view.getContext()) ? Color.WHITE : Color.BLACK;
                request.transform(new ColorFilterTransform(color));
            }
            request.into(view, null);
        }
    }

    public static void bindImageFromMap(ImageView view, Map assetMap) {
        if (assetMap != null) {
            // The map is expected to hold one URL or path per density suffix; when the current
            // suffix has no entry, url is null and a null Uri is loaded.
            final String url = (String) assetMap.get(AppUtils.getDensitySuffix());
            Picasso picasso = Picasso.get();
            RequestCreator request;
            
            if (url != null && url.contains("http")) {
                request = picasso.load(url);
                request.noFade();
            } else {
                Uri uri = null;
                if (url != null) {
                    File imageFile = new File(url);
                    uri = Uri.fromFile(imageFile);
                }
                request = picasso.load(uri);
                request.noFade();
            }
            
            request.into(view, null);
        }
    }

    public static void bindImageFromMapWithPlaceholder(ImageView view, Map assetMap, Drawable placeholder) {
        if (assetMap != null) {
            final String url = (String) assetMap.get(AppUtils.getDensitySuffix());
            Picasso picasso = Picasso.get();

            RequestCreator request;
            if (url != null && url.contains("http")) {
                request = picasso.load(url);
                request.placeholder(placeholder);
            } else {
                Uri uri = null;
                if (url != null) {
                    File imageFile = new File(url);
                    uri = Uri.fromFile(imageFile);
                }
                request = picasso.load(uri);
                request.placeholder(placeholder);
            }
            
            request.into(view, null);
        }
    }

    /**
     * Faz o binding da imagem a partir do mapa, aplicando a proporção informada na altura da view
     */
    public static void bindImageFromMapWithRatio(ImageView view, Map assetMap, Float ratio) {
        if (assetMap != null) {
            // The ratio is applied only when positive; with ratio 2.0 the string is h,1:2.0, a
            // width-to-height ratio of 1 to 2 with the height side computed, so the height becomes
            // twice the width.
            if (ratio != null && ratio > 0) {
                Log.i("HERE>>", "loadImageWithMap: " + ratio);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.dimensionRatio = "h,1:" + ratio;
                }
            }

            final String url = (String) assetMap.get(AppUtils.getDensitySuffix());
            Picasso picasso = Picasso.get();
            RequestCreator request;

            if (url != null && url.contains("http")) {
                request = picasso.load(url);
                request.noFade();
            } else {
                Uri uri = null;
                if (url != null) {
                    File imageFile = new File(url);
                    uri = Uri.fromFile(imageFile);
                }
                request = picasso.load(uri);
                request.noFade();
            }

            request.into(view, null);
        }
    }

    public static void bindTranslatedText(TextView view, String text) {
        if (view != null && text != null) {
            // setMarkdown parses the markdown and applies it to the view in one call, while
            // bindTranslatedTextView below only renders it to a Spanned with toMarkdown and sets
            // that with setText; both build a new Markwon instance on every call.
            Markwon.create(view.getContext()).setMarkdown(view, text);
        }
    }

    public static void bindTranslatedTextView(TextView view, String text) {
        if (view != null && text != null) {
            Markwon manager = Markwon.create(view.getContext());
            view.setText(manager.toMarkdown(text));
        }
    }

    public static void bindDrawable(ImageView view, Drawable image) {
        if (image == null) return;
        Context context = view.getContext();
        // The tint step runs before the drawable is set; a null drawable is ignored and the view
        // keeps its current image.
        DashboardDrawables.applyDefaultTint(image);
        view.setImageDrawable(image);
    }

    public static void bindStrikethroughText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
            // OR-ing the flag keeps the existing paint flags and only adds strikethrough.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /** Ajusta a escala da imagem conforme a escala do mapa e a latitude */
    public static void applyMapScale(MapLayoutChangeListener listener, ImageView imageView, Float gmapsScale, Float gmapsLatitude) {
        // The parent must be a ViewGroup and both Float arguments non-null, since they are unboxed
        // in the arithmetic; until the parent has been measured to a non-zero size nothing happens
        // and the listener stays registered.
        ViewGroup container = (ViewGroup) imageView.getParent();
        int w = container.getMeasuredWidth();
        int h = container.getMeasuredHeight();

        if (w > 0 && h > 0) {
            // metros por pixel no zoom 17, na latitude informada
            double dpp = Math.cos(gmapsLatitude * Math.PI / 180) * 156543.03392 / Math.pow(2, 17);
            // Widths over 640 scale dpp by 640/w; for example, w = 1080 at the equator gives 1.194
            // × 0.5926 ≈ 0.708.
            if (w > 640) {
                dpp *= 640d / w;
            }

            // The listener is removed before scaling so that, after the first measured layout, the
            // scaling is not repeated; a null listener, as from a direct call, is skipped.
            if (listener != null) imageView.removeOnLayoutChangeListener(listener);
            imageView.setVisibility(View.VISIBLE);
            float scale = (float) (gmapsScale / dpp * 2 / AppUtils.dpToPx(65f));
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
        }
    }
}
