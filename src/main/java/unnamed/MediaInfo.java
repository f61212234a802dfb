/*
 * Plain record of a media entry's artist, path, name, length and timestamp.
 */
package unnamed;

public final class MediaInfo {

	public String artist;

	public String path;

	public long length;


	public long timestamp;


	public String name;
}
