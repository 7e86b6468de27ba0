package app.ui.components;

/**
 * The listener of a selector's header row ("all vehicles" of the toll statement's vehicle filter). The tap itself is
 * handled by ComboItemListener, which reaches the statement screen through its implementation
 * (TollStatementResultHandler); no callback is called through this type.
 */
public interface ActionListener {
}
