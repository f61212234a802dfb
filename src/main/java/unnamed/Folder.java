/*
 * Plain holder for a single public folder label string, with no behavior.
 */
package unnamed;

public final class Folder {

    public String label;
}
