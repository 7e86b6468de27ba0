package insurance.ui;

/**
 * The companion object of {@link InsuranceOption} (it has no members of its own).
 */
public final class InsuranceOptionCompanion {
}
