/*
 * Fixed-value fixture for the expression parser, offering a property, a nested inner object, a
 * computed method, a null return, a primitive array, a map and overloaded methods to resolve
 * between.
 */
package com.welrono.lel.core;

import java.util.HashMap;
import java.util.Map;

public class ExpressionTestObject {
    private String name = "Test";

    private InnerClass innerObject = new InnerClass();
    
    public InnerClass getInnerObject() {
        return innerObject;
    }
    
    public void setInnerObject(InnerClass innerObject) {
        this.innerObject = innerObject;
    }
    
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Returns 6 with no backing field, so this property is read-only.
     */
    public int getId() {
        return 6;
    }
    
    /**
     * Non-static inner class, so each instance needs an enclosing ExpressionTestObject.
     */
    public class InnerClass {
        private String value = "Hello";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
        
    }
    
    public Double sin(Double value) {
        return Math.sin(value);
    }
    
    public String returnNull() {
        return null;
    }
    
    public int[] intArray() {
        return new int[] {2,3,4,5};
    }
    
    /**
     * Builds a new map on each call, so changes to a returned map are not seen by later calls.
     */
    public Map<String, Object> getDynamicProperties() {
        Map<String,Object> map = new HashMap<String,Object>();
     
        map.put("message", "hi!");
        map.put("value", 1);
     
        return map;
    }
    
    /**
     * Four overloads differ only by int, Integer, long and Long parameters, and all have empty
     * bodies.
     */
    public void aMethod(int x) {
    }
    public void aMethod(Integer x) {
    }
    
    public void aMethod(long x) {
    }
    
    public void aMethod(Long x) {
    }
    
    public boolean getFalse() {
        return false;
    }
    public boolean getTrue() {
        return true;
    }
}
