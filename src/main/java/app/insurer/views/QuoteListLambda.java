/*
 * Fills a lazy list scope with one item per FormQuote. Each item is keyed by
 * ComposeHelpers.concatIntSuffix of its position and "screen". Its content is a composable lambda
 * that hands the quote and every captured field, plus the content scope, entry and composer it is
 * called with, to FormNavHostKt.FormScreenContent. A null quotes list adds nothing.
 */
package app.insurer.views;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.form.FormQuote;

import collect.ListFactory;

import app.ui.form.FormState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import nav.LazyListScope2;

import app.codec.LazyItemHost;

import app.compose.util.ComposeHelpers;

/**
 * Registers one screen entry per quote, keyed by its index.
 */
public final class QuoteListLambda implements Function1 {
    public final List quotes;
    public final Modifier modifier;
    public final FormState formState;
    public final Function2 headerContent;
    public final Function3 itemContent;
    public final Function2 footerContent;
    public final Map errorMessages;
    public final MutableState selectedIndex;
    public final MutableState expanded;
    public final Function1 onSelect;
    public final State listState;

    public QuoteListLambda(List quotes, Modifier modifier, FormState formState, Function2 headerContent, Function3 itemContent, Function2 footerContent, Map errorMessages, MutableState selectedIndex, MutableState expanded, Function1 onSelect, State listState) {
        this.quotes = quotes;
        this.modifier = modifier;
        this.formState = formState;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.errorMessages = errorMessages;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.listState = listState;
    }

    @Override public final Object invoke(Object receiver) {
        LazyListScope2 LazyColumn = (LazyListScope2) receiver;
        // getClass on the receiver throws NullPointerException if the scope is null, before any
        // item is added.
        LazyColumn.getClass();
        List list = quotes;
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // The position can only turn negative after int overflow; the loop then throws
                // rather than register an item with a negative key.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                // An element that is not a FormQuote throws ClassCastException, leaving the items
                // before it already added.
                FormQuote formQuote = (FormQuote) obj;
                // formQuote is a new local on each pass, so the lambda for position n keeps quote
                // n even when its content is composed later.
                LazyItemHost.item(LazyColumn, ComposeHelpers.concatIntSuffix(i, "screen"), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(277764439, true, (Function4) (contentScope, entry, composer, changed) -> FormNavHostKt.FormScreenContent(modifier, formQuote, formState, headerContent, itemContent, footerContent, errorMessages, selectedIndex, expanded, onSelect, listState, contentScope, entry, composer, changed)), 254);
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
