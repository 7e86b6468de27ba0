/*
 * Screens of the signup flow, each holding a value key, a header title, a button label and an
 * index. Entries are exposed through a precomputed list.
 */
package app.account.form;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SignupScreen {
    PersonalInfo("PersonalInfo", "Dados pessoais", "Continuar", 0),
    Password("Password", "Senha", "Continuar", 1),
    Summary("Summary", "Confirmação dos dados", "Criar conta", 2),
    /**
     * Login has no header title, so callers of getTitle get null for it.
     */
    Login("Login", null, "Entrar", 3),
    /**
     * EditInfo reuses the value "Summary", so getValue does not identify a screen uniquely, unlike
     * name().
     */
    EditInfo("Summary", "Editar Cadastro", "SALVAR", 4);

    private static final EnumEntries $ENTRIES;
    private final String buttonTitle;
    private final int index;
    private final String title;
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once, in declaration order, when the class loads.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    private SignupScreen(String value2, String title2, String buttonTitle2, int index2) {
        this.value = value2;
        this.title = title2;
        this.buttonTitle = buttonTitle2;
        this.index = index2;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    public final int getIndex() {
        return this.index;
    }
}
