/*
 * Zero-argument callback bound to a MagazineArticleActivity. Kind 0 performs back navigation; any
 * other kind opens the link of the article post held in the activity's view-model state.
 */
package magazine;

import android.net.Uri;

import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity;
import br.com.dormerix.zonaazul.model.MagazineArticle;
import br.com.dormerix.zonaazul.model.MagazinePost;

import app.compose.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.magazine.MagazineStateViewModel;

public final class MagazineArticleAction implements Function0<Unit> {
    /**
     * Chooses the branch in invoke; only the value 0 is special.
     */
    public final int kind;
    public final MagazineArticleActivity activity;

    public MagazineArticleAction(MagazineArticleActivity magazineArticleActivity, int kind) {
        this.kind = kind;
        this.activity = magazineArticleActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MagazineArticleActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return unit;
            default:
                // Article, post and link are each checked; if any is null, nothing opens and
                // invoke returns null instead of Unit.
                MagazineArticle article = (MagazineArticle) activity.getViewModel().state.getValue();
                if (article != null) {
                    MagazinePost post = article.getPost();
                    if (post != null) {
                        String link = post.getLink();
                        if (link != null) {
                            // The link string is parsed as given and handed, with the activity, to
                            // the default config's openUrl.
                            ComposeHelpers.createDefaultConfig().openUrl(activity, Uri.parse(link));
                            return unit;
                        }
                    }
                }
                return null;
        }
    }
}
