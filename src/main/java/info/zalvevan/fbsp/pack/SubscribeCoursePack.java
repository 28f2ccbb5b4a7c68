/*
 * Describes a POST to /live/partnerSchool/subscribeCourse whose only parameter is the course id,
 * with no declared return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/live/partnerSchool/subscribeCourse")
@HttpPackageMethod(HttpMethod.POST)
public class SubscribeCoursePack extends FbspHttpPackage {
    /**
     * An int, so it is 0 until setCourseId runs.
     */
    @HttpParam
    private int courseId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
