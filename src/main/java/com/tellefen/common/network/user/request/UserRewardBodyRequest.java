/*
 * Describes a reward on a subject: the author, the subject's type and id, the user that the
 * subject's comment belongs to, a quantity and a prop id. Each value sits in a private field with
 * a getter and setter and no validation. It shares classType, classId and rewardUid with
 * MainRewardBodyRequest and adds the author, count and prop.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserRewardBodyRequest extends BaseRequestParams {

    private String rewardUid, classId, authorId;
    /**
     * num and propId default to 0, and setNum accepts zero or negative counts without complaint.
     */
    private int classType, num, propId;


//    String authorId: 作者Id
//    Integer classType: 打赏主题
//    Integer num: 数量
//    Integer propId: 道具Id
//    String classId: 打赏主题id
//    String rewardUid: 打赏主题评论所属用户Id


    public String getAuthorId() {
        return authorId;
    }

    public String getClassId() {
        return classId;
    }

    public int getClassType() {
        return classType;
    }

    public int getNum() {
        return num;
    }

    public int getPropId() {
        return propId;
    }

    public String getRewardUid() {
        return rewardUid;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public void setRewardUid(String rewardUid) {
        this.rewardUid = rewardUid;
    }

}
