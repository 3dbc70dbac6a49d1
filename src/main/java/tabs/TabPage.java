package tabs;

/** The page content of a tab. */
public final class TabPage {
}
