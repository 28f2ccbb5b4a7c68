/*
 * Declares an empty class with no members and no explicit supertype.
 */
package io.cess.util.beans;

public class IntrospectionException {
}
