package app.sheet;

/** Marks a screen callback that a bottom sheet holds as its listener; no member of it is called. */
public interface SheetListener {
}
