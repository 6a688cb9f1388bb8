/*
 * Class-retained annotation for types, carrying a glideName string that defaults to "GlideApp".
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideAppName {
    String glideName() default "GlideApp";
}
