/* Stand-in for FML's @Mod: marks the class the host constructs for a mod id. */
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();
}
