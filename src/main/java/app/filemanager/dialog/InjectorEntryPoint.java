/*
 * Empty marker type; HiltBaseFragment casts h() to it for index 5.
 */
package app.filemanager.dialog;

public interface InjectorEntryPoint {
}
