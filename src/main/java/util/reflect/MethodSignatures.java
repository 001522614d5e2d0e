/*
 * Builds string keys that identify methods by reflection. buildSignature renders one method as its
 * name, its parameter descriptors in parentheses, its return descriptor and a static flag.
 * methodKey puts the declaring class in slash form in front of that. classKey joins the class name
 * with the signatures of the methods that getAnnotatedMethods picks, and findSignature chooses
 * between the two by the runtime type of its argument. Descriptors for primitives come from the
 * static p_type table, which the static initializer fills through decodeString only after initKeys
 * has set the key fields.
 */
package util.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public final class MethodSignatures {

   /**
    * typeDescriptor looks primitive class names up here, so a name missing from the table gives a
    * null descriptor.
    */
   private final static HashMap<String, String> p_type;
   /**
    * decodeString reads this and p_key, so initKeys must set both before the first decodeString
    * call.
    */
   private static long p_value;
   private static char[] p_key;

   static {
      initKeys();
      p_type =
         new HashMap<String, String>();
      p_type.put(
         decodeString(7, (char) 0, 0)
            .intern(),
         decodeString(1, (char) 0, 7)
            .intern());
      p_type.put(
         decodeString(4, (char) 57154, 8)
            .intern(),
         decodeString(1, (char) 43179, 12)
            .intern());
      p_type.put(
         decodeString(4, (char) 4100, 13)
            .intern(),
         decodeString(1, (char) 0, 17)
            .intern());
      p_type.put(
         decodeString(5, (char) 38467, 18)
            .intern(),
         decodeString(1, (char) 27746, 23)
            .intern());
      p_type.put(
         decodeString(3, (char) 0, 24)
            .intern(),
         decodeString(1, (char) 0, 27)
            .intern());
      p_type.put(
         decodeString(4, (char) 64245, 28)
            .intern(),
         decodeString(1, (char) 10945, 32)
            .intern());
      p_type.put(
         decodeString(5, (char) 24985, 33)
            .intern(),
         decodeString(1, (char) 0, 38)
            .intern());
      p_type.put(
         decodeString(6, (char) 10291, 39)
            .intern(),
         decodeString(1, (char) 0, 45)
            .intern());
      p_type.put(
         decodeString(4, (char) 16331, 46)
            .intern(),
         decodeString(1, (char) 60713, 50)
            .intern());
   }

   /**
    * Returns the non-synthetic, non-abstract methods declared by cType itself. If any of them
    * carries markerAnnotation, only those are returned; otherwise all are returned, and a null
    * markerAnnotation also returns all. Order follows getDeclaredMethods, which the JDK leaves
    * unspecified.
    */
   public static Method[] getAnnotatedMethods(Class<?> cType,
      Class<? extends Annotation> markerAnnotation) {
      Method[] result;

      ObjectList<Method> methods = new ObjectList<Method>();

      Method[] declaredMethods = cType.getDeclaredMethods();
      // once an annotated method is found, only annotated methods are kept
      boolean foundAnnotated = false;
      int c = 0;
      for (int j = declaredMethods.length; c < j; c++) {
         Method m;
         m = declaredMethods[c];
         // filters synthetic or abstract methods
         if (m.isSynthetic() || Modifier.isAbstract(m.getModifiers())) {} else {
            // if m is annotated with markerAnnotation
            if ((markerAnnotation != null)
               && (m.isAnnotationPresent(markerAnnotation))) {
               if (!foundAnnotated) {
                  // The first annotated match throws away the unannotated methods gathered before
                  // it, and the flag stops any more of them from being added.
                  methods.clear();
                  foundAnnotated = true;
               }
               methods.add(m);
            } else if (!foundAnnotated) {
               methods.add(m);
            }
         }
      }
      // The array is sized exactly to the list, since ObjectList.toArray rejects any other length.
      result = new Method[methods.size()];
      result = methods.toArray(result);

      return result;
   }

   /**
    * For a non-static method join(String[], Object) that returns String, this gives
    * "join|([Ljava/lang/String;java/lang/Object;)java/lang/String;|0".
    */
   public static String buildSignature(Method method) {
      // Abstract methods are refused, as getAnnotatedMethods also leaves them out.
      if (Modifier.isAbstract(method.getModifiers())) {
         throw new IllegalArgumentException();
      }
      StringBuilder signature = new StringBuilder();
      signature.append(method.getName());
      signature.append("|(");
      for (Class<?> paramType : method.getParameterTypes()) {
         signature.append(typeDescriptor(paramType));
      }
      signature.append(')');
      signature.append(typeDescriptor(method.getReturnType()));
      signature.append('|');

      signature
         .append(Modifier.isStatic(method.getModifiers()) ? 1 : 0);

      return signature.toString();
   }

   // decodes a string from the key table
   private static String decodeString(int length, char k, int skip) {
      char array[] = new char[length];
      for (int i = 0; i < length; i++) {
         // Each output char is the key-table char at skip+i XORed with i*p_value and with k, then
         // cut to 16 bits. skip is the offset in the table where this string begins.
         array[i] = (char) (int) (p_key[skip + i] ^ i * p_value ^ k);
      }
      String p_elem = new String(array);

      return p_elem;
   }

   /**
    * A null argument, or any type other than Method or Class, fails both instanceof tests and ends
    * in IllegalArgumentException.
    */
   public static String findSignature(Object sel, Class<? extends Annotation> declaredOn) {
      if (sel instanceof Method) {
         return methodKey((Method) sel);
      }
      if (sel instanceof Class) {
         return classKey((Class<?>) sel, declaredOn);
      }
      throw new IllegalArgumentException();
   }

   public static String methodKey(Method m) {
      // A method of class a.b.Foo gives "a/b/Foo," followed by its buildSignature text.
      return m.getDeclaringClass().getName().replace('.', '/') + "," + buildSignature(m);
   }

   /**
    * Gives "a/b/C,sig1,sig2" for the methods getAnnotatedMethods selects, or an empty string when
    * it selects none.
    */
   public static String classKey(Class<?> c,
      Class<? extends Annotation> markerAnnotation) {
      Method[] methods = getAnnotatedMethods(c, markerAnnotation);
      StringBuilder key = new StringBuilder();
      if (methods.length > 0) {
         key.append(c.getName().replace('.', '/'));
         key.append(',');

         for (int i = 0; i < methods.length; i++) {
            key.append(buildSignature(methods[i]));
            key.append(',');
         }
         // Drops the comma left after the last signature.
         key.deleteCharAt(key.length() - 1);
      }
      return key.toString();
   }

   /**
    * Primitives come from p_type. Arrays keep their JVM name with slashes, so String[] becomes
    * "[Ljava/lang/String;". Other classes become slash name plus ';', so Object becomes
    * "java/lang/Object;" with no leading L.
    */
   public static String typeDescriptor(Class<?> aClass) {
      String descriptor;
      if (aClass.isPrimitive()) {
         descriptor = p_type.get(aClass.getName());
      } else if (aClass.isArray()) {
         descriptor = aClass.getName().replace('.', '/');
      } else {
         descriptor = "" + aClass.getName().replace('.', '/') + ";";
      }

      return descriptor;
   }

   /**
    * Sets both key fields read by decodeString; the static initializer calls it first.
    */
   public static void initKeys() {
      p_value = -7720596367707111432L;
      char ac[] = new char[] {};
      p_key = ac;
   }
}
