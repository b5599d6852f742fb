/*
 * Extends Jackson's BasicBeanDescription and keeps its own references to the config, annotated
 * class and extras list it hands to the superclass. It also keeps the config's annotation
 * introspector. create builds one with an empty extras list.
 */
package app.jsonmapper;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.BasicBeanDescription;

import java.util.Collections;
import java.util.List;

public class JacksonBeanDescription extends BasicBeanDescription {

  protected final List<Object> extras;

  protected final MapperConfig<?> config;

  protected final AnnotationIntrospector introspector;

  protected final AnnotatedClass member;

  protected JacksonBeanDescription(MapperConfig<?> config, JavaType type, AnnotatedClass member, List<Object> extras) {
    // The raw List cast lets a List<Object> pass where the superclass declares a more specific
    // element type.
    super(config, type, member, (List) extras);
    this.config = config;
    // A null config yields a null introspector instead of throwing.
    introspector = (config == null) ? null : config.getAnnotationIntrospector();
    this.member = member;
    this.extras = extras;
  }

  public static JacksonBeanDescription create(MapperConfig<?> config, JavaType type, AnnotatedClass member) {
    // The list from Collections.emptyList is immutable, so extras cannot be added to on instances
    // made here.
    return new JacksonBeanDescription(config, type, member, Collections.emptyList());
  }
}
