/*
 * Holds lookup tables as static lists that are built once, when the class is first loaded. items
 * and others are the same ArrayList object as states, so adding to or sorting any one of them
 * changes all three. defaultWeekDays is likewise the same list as restrictionWeekDays. For
 * example, Wednesday has DAY_OF_WEEK 4, which gives index 2 and "5 e 6". Saturday (7) gives index
 * 5 and Sunday (1) gives index -1, and both are outside the list.
 */
package app.databinding;

import java.util.ArrayList;
import java.util.Arrays;

import br.com.dormerix.zonaazul.model.RalvoTorWeekDay;

/**
 * Fixed tables shared by several screens: the state codes offered in address forms, the short
 * month names, and the São Paulo traffic restriction (rodízio) week days with the final plate
 * digits restricted on each, Monday to Friday.
 */
public final class BrazilStates {

    /** Two-letter codes of the Brazilian states, in the order shown to the user. */
    public static final ArrayList<String> states = new ArrayList<>(Arrays.asList(
            "AC", "AL", "AP", "AM", "BA", "CE", "DF", "ES", "GO", "MA", "MT", "MS", "MG", "PA",
            "PB", "PR", "PE", "PI", "RJ", "RN", "RS", "RO", "RR", "SC", "SP", "SE", "TO"));

    /** State codes listed by the bank slip address sheet and the monthly parking address form. */
    public static final ArrayList<String> items = states;

    /** State codes listed by the micro insurance address form. */
    public static final ArrayList<String> others = states;

    /** Short month names indexed by Calendar.MONTH (January is 0). */
    public static final String[] months = {
            "Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez"};

    /**
     * Rodízio days, Monday first; ids are Calendar.DAY_OF_WEEK values, so the day of week minus 2
     * indexes the list.
     */
    public static final ArrayList<RalvoTorWeekDay> restrictionWeekDays = new ArrayList<>(Arrays.asList(
            new RalvoTorWeekDay(2, "Segunda-feira", "1 e 2"),
            new RalvoTorWeekDay(3, "Terça-feira", "3 e 4"),
            new RalvoTorWeekDay(4, "Quarta-feira", "5 e 6"),
            new RalvoTorWeekDay(5, "Quinta-feira", "7 e 8"),
            new RalvoTorWeekDay(6, "Sexta-feira", "9 e 0")));

    /** The week days offered by the traffic restriction screen. */
    public static final ArrayList<RalvoTorWeekDay> defaultWeekDays = restrictionWeekDays;

    /**
     * The empty private constructor keeps the class from being instantiated, so the tables are
     * reached only through its static fields.
     */
    private BrazilStates() {
    }
}
