// Stand-in for Material's BaseTransientBottomBar: the bottom bar base the snackbar extends.
package pager;

public class TransientBottomBar extends TransientBar {
}
