/*
 * Declares an entry point whose body does nothing, so running it exits at once.
 */
package com.syritix.prescrutiny.wso2;

public class RestApiCall {

    public static void main(String[] args) {
    }
}
