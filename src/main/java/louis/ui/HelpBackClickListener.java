/*
 * The finish-on-click of BackClickListener, accepting only a Help screen.
 */
package louis.ui;

final class HelpBackClickListener extends BackClickListener
{
	HelpBackClickListener(Help help)
	{
		super(help);
	}
}
