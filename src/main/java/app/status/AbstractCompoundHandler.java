/*
 * Abstract subclass of ResultStatus that adds no members of its own.
 */
package app.status;

public abstract class AbstractCompoundHandler extends ResultStatus {
}
