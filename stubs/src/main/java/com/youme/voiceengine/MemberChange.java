// Stand-in for the YouMe voice engine: a change of the members of a channel.
package com.youme.voiceengine;

public class MemberChange {
}
