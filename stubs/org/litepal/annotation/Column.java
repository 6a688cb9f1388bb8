// Stand-in for LitePal's @Column (org.litepal, not served): a field marked ignore gets no column.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * LitePal's annotation also has unique, nullable and defaultValue.
     */
    boolean ignore() default false;
}
