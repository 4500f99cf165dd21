package app.scan.decode;

/**
 * Has no members.
 */
public class EmptyHelper {
}
