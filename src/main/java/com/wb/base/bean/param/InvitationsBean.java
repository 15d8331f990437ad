package com.wb.base.bean.param;

/** Paged query of the people a staff member invited. */
public class InvitationsBean extends BaseListDTO {

    private String staffId;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
