/*
 * Carries one feed group's id, name, introduction, head image URL, related game name and member
 * description as a JCE struct. writeTo emits all six fields under tags 0 to 5 in ascending order,
 * and readFrom reads them back from the same tags, each marked required. A peer's encoding must
 * therefore use the identical tag numbering.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedGroupInfo extends JceStruct
{
	public long groupId = 0L;

	public String groupName = "";

	public String groupIntroduction = "";

	public String groupHeadURL = "";

	public String relatedGameName = "";

	public String memberDescription = "";

	public TFeedGroupInfo()
	{
	}

	public TFeedGroupInfo(long groupId, String groupName, String groupIntroduction, String groupHeadURL, String relatedGameName, String memberDescription)
	{
		this.groupId = groupId;
		this.groupName = groupName;
		this.groupIntroduction = groupIntroduction;
		this.groupHeadURL = groupHeadURL;
		this.relatedGameName = relatedGameName;
		this.memberDescription = memberDescription;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(groupId, 0);
		_os.write(groupName, 1);
		_os.write(groupIntroduction, 2);
		_os.write(groupHeadURL, 3);
		_os.write(relatedGameName, 4);
		_os.write(memberDescription, 5);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Passing groupId as the first argument picks the long overload of read; the decoded value
		// then replaces the field.
		this.groupId = _is.read(groupId, 0, true);
		this.groupName = _is.readString(1, true);
		this.groupIntroduction = _is.readString(2, true);
		this.groupHeadURL = _is.readString(3, true);
		this.relatedGameName = _is.readString(4, true);
		this.memberDescription = _is.readString(5, true);
	}
}
