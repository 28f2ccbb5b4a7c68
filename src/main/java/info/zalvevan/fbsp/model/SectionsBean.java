package info.zalvevan.fbsp.model;

/**
 * A further session of a live room (nothing reads its content).
 */
public class SectionsBean {
}
