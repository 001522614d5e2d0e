package unnamed;

import java.util.Date;

public final class PostmanMeetingRequest {
    public Address address;
    public Date dateMeeting;

    public PostmanMeetingRequest(Address address, Date dateMeeting) {
        this.address = address;
        this.dateMeeting = dateMeeting;
    }
}
