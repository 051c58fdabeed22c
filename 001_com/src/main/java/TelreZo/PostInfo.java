/*
 * Carries a short summary of a post as five strings and serializes it with the JCE stream API.
 * writeTo emits the strings under tags 0 to 4, and readFrom reads the same tags back, passing true
 * so each tag is required.
 */
package TelreZo;

public final class PostInfo extends com.qq.taf.jce.JceStruct
{

	/**
	 * 动态title
	 */
	public java.lang.String title;

	/**
	 * 动态摘要
	 */
	public java.lang.String brief;

	/**
	 * 动态所在圈子名字
	 */
	public java.lang.String boardName;

	/**
	 * 动态页面链接
	 */
	public java.lang.String pageUrl;

	/**
	 * 作者名字
	 */
	public java.lang.String authorName;

	public PostInfo()
	{
		title = "";
		brief = "";
		boardName = "";
		pageUrl = "";
		authorName = "";
	}

	/**
	 * The arguments overwrite the empty defaults exactly as given, so a null argument leaves that
	 * field null.
	 */
	public PostInfo(java.lang.String title, java.lang.String brief, java.lang.String boardName, java.lang.String pageUrl,
			java.lang.String authorName)
	{
		this.title = "";
		this.brief = "";
		this.boardName = "";
		this.pageUrl = "";
		this.authorName = "";
		this.title = title;
		this.brief = brief;
		this.boardName = boardName;
		this.pageUrl = pageUrl;
		this.authorName = authorName;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		_os.write(title, 0);
		_os.write(brief, 1);
		_os.write(boardName, 2);
		_os.write(pageUrl, 3);
		_os.write(authorName, 4);
	}

	/**
	 * Each field must keep the same tag as in writeTo, since the tag, not the field name, links
	 * the value on the wire to the field.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		title = _is.readString(0, true);
		brief = _is.readString(1, true);
		boardName = _is.readString(2, true);
		pageUrl = _is.readString(3, true);
		authorName = _is.readString(4, true);
	}
}
