package app.fragment;

import androidx.fragment.app.Fragment;

/**
 * A runtime exception that carries the {@link Fragment} it concerns.
 */
public final class FragmentException extends RuntimeException {

	/**
	 * Public and final so a handler can read the fragment the failure concerns.
	 */
	public final Fragment fragment;

	/**
	 * Creates a fragment exception with the given fragment instance.
	 * 
	 * @param fragment The fragment instance.
	 * @param message The detailed message.
	 */
	public FragmentException(Fragment fragment,String message) {
		super(message);
		this.fragment = fragment;
	}
}
