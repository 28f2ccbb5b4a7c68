package io.cess.core;

/**
 * The attribute values an AttrsView exposes.
 */
public class Attrs {
}
