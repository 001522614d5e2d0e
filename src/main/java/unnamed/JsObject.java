/*
 * Holds an object value of a JavaScript-style interpreter as a map from property names to values.
 * Properties are set, read and listed through that map. Conversions follow JavaScript: NaN as a
 * number, true as a boolean. Equality and hash come from the map's contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Object value holding named properties.
 */
public class JsObject implements Value, UndefinedValue {

  public final HashMap<String, Value> map = new HashMap<>();

  @Override
  public final void setProperty(String name, Value value) {
    // Setting a null value deletes the property, so hasProperty then returns false.
    if (value == null) {
      map.remove(name);
    } else {
      map.put(name, value);
    }
  }

  @Override
  public final boolean hasProperty(String name) {
    return map.containsKey(name);
  }

  @Override
  public final Value getProperty(String key) {
    // An absent key yields Value.UNDEFINED rather than null.
    return map.containsKey(key) ? map.get(key) : Value.UNDEFINED;
  }

  @Override
  public final Iterator keyIterator() {
    return new KeyIterator(map.keySet().iterator());
  }

  @Override
  public final String toString() {
    StringBuilder propstr = new StringBuilder("{");
    if (!map.isEmpty()) {
      for (String key : map.keySet()) {
        propstr.append(String.format("%s: %s,", key, map.get(key)));
      }
      // Drops the comma after the last entry: entries a=1 and b=2 give {a: 1,b: 2}, in the map's
      // own order, and an empty map gives {}.
      propstr.deleteCharAt(propstr.lastIndexOf(","));
    }
    return propstr.append("}").toString();
  }

  @Override
  public Value callMethod(String name, Interpreter interpreter, ArrayList<Value> params) {
    Value value;
    // Only toString is answered here; any other name goes to ParcelWriter.callObjectMethod,
    // wrapped as a StringValue.
    if ("toString".equals(name)) {
      value = new StringValue(this.toString());
    } else {
      value = ParcelWriter.callObjectMethod(this, new StringValue(name), interpreter, params);
    }
    return value;
  }

  @Override
  public final String toClassName() {
    return "[object Object]";
  }

  @Override
  public final Double toNumber() {
    return Double.NaN;
  }

  @Override
  public final Boolean toBoolean() {
    return Boolean.TRUE;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof JsObject)) {
      return false;
    }
    JsObject other = (JsObject) obj;
    return map.equals(other.map);
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  @Override
  public final Value deepCopy() {
    JsObject copy = new JsObject();

    for (Map.Entry<String, Value> entry : map.entrySet()) {
      // Values that are an UndefinedValue, nested JsObject values included since this class
      // implements that interface, are shared with the copy; the rest are deep-copied.
      if (entry.getValue() instanceof UndefinedValue) {
        copy.map.put(entry.getKey(), entry.getValue());
      } else {
        copy.map.put(entry.getKey(), entry.getValue().deepCopy());
      }
    }
    return copy;
  }
}
