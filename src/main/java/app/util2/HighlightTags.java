/*
 * Rewrites each highlight-tagged span by passing the enclosed text to the replacer and putting the
 * result in place of the whole span, tags included.
 */
package app.util2;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.GeneratorSequence$iterator$1;
import kotlin.text.MatchResult;
import kotlin.text.MatcherMatchResult$groupValues$1;
import kotlin.text.Regex;

import booking.ui.CommonUtils;
import sequenceutil.MatchSequence;
import textutil.StringUtils;

public abstract class HighlightTags {

    public static String transformHighlights(String string, Function1<? super String, String> replacer) {
        // The lazy group stops at the first closing tag, so two tagged words yield two matches.
        // With an upper-casing replacer, "Pay <highlight>now</highlight>" becomes "Pay NOW".
        // Matches come from the input as passed.
        MatchSequence matches = Regex.c(new Regex("<highlight>(.*?)</highlight>"), string);
        GeneratorSequence$iterator$1 iterator = new GeneratorSequence$iterator$1(matches);

        while (iterator.hasNext()) {
            // text captured between the highlight tags
            String word = (String) ((MatcherMatchResult$groupValues$1) ((MatchResult) iterator.next()).a().a.b()).get(1);

            String replacement = replacer.invoke(word);

            string = StringUtils.replace(string, CommonUtils.concatThree("<highlight>", word, "</highlight>"), replacement, false);
        }

        return string;
    }
}
