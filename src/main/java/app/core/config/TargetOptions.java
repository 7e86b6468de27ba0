/*
 * Declares option keys for a target's name and class, each with an id string, value type, null.
 */
package app.core.config;

import l0.g_2;
import l0.s1;

public interface TargetOptions extends s1 {
   g_2 TARGET_NAME = new g_2("camerax.core.target.name", String.class, null);
   g_2 TARGET_CLASS = new g_2("camerax.core.target.class", Class.class, null);
}
