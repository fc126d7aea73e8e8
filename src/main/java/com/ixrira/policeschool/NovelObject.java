package com.ixrira.policeschool;

/**
 * One story line as NovelScript reads it: a LinesObject with the speaker-independent actor, the
 * avatar, a fifth answer, an illustration and a particle effect. An actor of -1 means the speaker.
 */
public class NovelObject extends LinesObject {

    private int actorNum = -1;
    private int avatarNum = 0;
    private int avatarFace = 0;
    private int goTo5 = 0;
    private int target5 = 0;
    private int point5 = 0;
    private int illust = 0;
    private int particle = 0;
    private String answer5 = "";

    public void setActorNum(int _actorNum) { actorNum = _actorNum; }
    public int getActorNum() { return actorNum; }

    public void setAvatarNum(int _avatarNum) { avatarNum = _avatarNum; }
    public int getAvatarNum() { return avatarNum; }

    public void setAvatarFace(int _avatarFace) { avatarFace = _avatarFace; }
    public int getAvatarFace() { return avatarFace; }

    public void setGoTo5(int _goTo5) { goTo5 = _goTo5; }
    public int getGoTo5() { return goTo5; }

    public void setTarget5(int _target5) { target5 = _target5; }
    public int getTarget5() { return target5; }

    public void setPoint5(int _point5) { point5 = _point5; }
    public int getPoint5() { return point5; }

    public void setIllust(int _illust) { illust = _illust; }
    public int getIllust() { return illust; }

    public void setParticle(int _particle) { particle = _particle; }
    public int getParticle() { return particle; }

    public void setAnswer5(String _answer5) { answer5 = _answer5; }
    public String getAnswer5() { return answer5; }
}
