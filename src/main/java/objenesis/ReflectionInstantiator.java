/*
 * Creates objects of a given class through the static ObjectInputStream.newInstance(Class,
 * boolean) method. The constructor looks the method up by reflection once, and each newInstance
 * call invokes it. Failures in either step are rethrown wrapped in ObjenesisException.
 */
package objenesis;

import org.objenesis.instantiator.ObjectInstantiator;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;

public class ReflectionInstantiator implements ObjectInstantiator {
   private final Object[] constructorArgs;
   private final Method newInstanceMethod;

   public ReflectionInstantiator(Class type) {
      try {
         // The argument array is built once and reused on every call. Its first slot holds the
         // target type and its second stays Boolean.FALSE.
         Object[] args = new Object[]{null, Boolean.FALSE};
         this.constructorArgs = args;
         args[0] = type;
         this.newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Boolean.TYPE);
         this.newInstanceMethod.setAccessible(true);
      } catch (RuntimeException e) {
         throw new ObjenesisException(e);
      } catch (NoSuchMethodException e) {
         throw new ObjenesisException(e);
      }
   }

   @Override
   public Object newInstance() {
      try {
         // The receiver is null because the reflected method is static.
         Object instance = this.newInstanceMethod.invoke(null, this.constructorArgs);
         return instance;
      } catch (Exception e) {
         throw new ObjenesisException(e);
      }
   }
}
