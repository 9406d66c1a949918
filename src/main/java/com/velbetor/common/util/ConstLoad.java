package com.velbetor.common.util;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * This class helps in reading static variables as well as enumerations in classes.
 * For example if there is class with enumerations Season with Items SPRING, SUMMER, FALL, WINTER,
 * The code
 * <pre>
 * ConstLoad.doLoad(Season.class, context);
 * </pre>
 * will result in adding variables Season.SPRING, Season.SUMMER, Season.FALL and Season.WINTER.
 * If Season.fall is a public static variable then variable Season.fall will be added as well.
 */
public class ConstLoad
{
    private final static char PERIOD = '.';


    /**
     * Adds enum constants, public static fields and (recursively) public static nested classes
     * of the input class into the specified context. Every variable is named class.variable.
     *
     * @param clazz      class (or enumeration) to read and add to context
     * @param properties destination context for the constants
     * @throws com.velbetor.common.mapping.MappingException e
     */
    @SuppressWarnings({"unchecked"})
    public static void doLoad(Class clazz, Context properties) throws MappingException
    {
        // Canonical name minus the package prefix, so nested classes keep their outer name: for
        // com.x.Outer.Inner this is "Outer.Inner", giving variables like Outer.Inner.FIELD.
        String trivialName = getTrivialName(clazz);
        try
        {
            // Enum constants are also public static fields, so the field loop below passes each
            // one to addVariable a second time under the same name and value.
            if (clazz.isEnum())
            {
                Object[] enums = clazz.getEnumConstants();
                for (Object e : enums)
                    properties.addVariable(buildVariableName(trivialName, ((Enum) e).name()), e);
            }
            Field[] fieldArray = clazz.getDeclaredFields();
            for (Field f : fieldArray)
            {
                // For a static field the object passed to get is ignored.
                if (((f.getModifiers() & Modifier.PUBLIC) != 0) &&
                    ((f.getModifiers() & Modifier.STATIC) != 0))
                    properties.addVariable(buildVariableName(trivialName, f.getName()), f.get(clazz));
            }
            // Nested enums are implicitly static, so public nested enums are loaded too, each
            // prefixed with its own nested name.
            Class[] classArray = clazz.getDeclaredClasses();
            for (Class c : classArray)
                // if inner class is static and public - read  into properties (recursively add its fields)
                if (((c.getModifiers() & Modifier.PUBLIC) != 0) && ((c.getModifiers() & Modifier.STATIC) != 0))
                    doLoad(c, properties);
        }
        catch (IllegalArgumentException e)
        {
            // Reflection failures reach callers only as MappingException.
            throw new MappingException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new MappingException(e);
        }
    }

    private static String buildVariableName(String prefix, String suffix)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append(PERIOD).append(suffix);
        return builder.toString();
    }


    protected static String getTrivialName(Class clazz)
    {
        String name = clazz.getCanonicalName();
        String pkg = clazz.getPackage().getName();
        // The +1 skips the period that follows the package name.
        return name.substring(pkg.length() + 1);
    }
}
