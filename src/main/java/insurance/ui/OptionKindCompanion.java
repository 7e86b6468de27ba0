package insurance.ui;

/**
 * The companion object of {@link OptionKind} (it has no members of its own).
 */
public final class OptionKindCompanion {
}
