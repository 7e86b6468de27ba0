/*
 * Fills the table once when the class loads. Each try swallows NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0, which matches no case.
 */
package dashboard;

// Maps VehicleType2 ordinals to switch case labels.
public abstract class VehicleTypeMappings {
	public static final int[] $SwitchMap$dashboard$VehicleType2;

	static {
		int[] mapping = new int[VehicleType2.values().length];
		try {
			mapping[VehicleType2.VEHICLE.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			mapping[VehicleType2.CUSTOM.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		$SwitchMap$dashboard$VehicleType2 = mapping;
	}
}
