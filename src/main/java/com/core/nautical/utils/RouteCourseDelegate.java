package com.core.nautical.utils;

import android.location.Location;

public class RouteCourseDelegate {

  public RouteCourseDelegate() {}

  /**
   * Uses from.getBearing() as the boat's heading; a Location without a bearing reports 0, so north
   * is assumed.
   */
  public Course computeCourse(Location from, Location to) {
    float boatBearing = from.getBearing();
    float boatHeadingToDest = bearingBetween(from, to);

    // Example: heading 10 and destination bearing 350 give 10-350 = -340, which wraps to 20. That
    // means 20 degrees to port.
    float angleDiff = angleDifference(boatBearing, boatHeadingToDest);

    Course.Direction d = directionOf(angleDiff);
    // The sign is already captured in the direction, so the stored angle is always non-negative.
    float angle = Math.abs(angleDiff);
    return new Course(d, angle);
  }

  // Signed difference between two bearings, wrapped into the range [-180, 180].
  public float angleDifference(float bearingA, float bearingB) {
    float result = bearingA - bearingB;
    // One wrap is enough because both inputs lie in [0, 360).
    if (result > 180) result -= 360;
    if (result < -180) result += 360;
    return result;
  }

  // Bearing from one location to another, in the range [0, 360).
  public float bearingBetween(Location from, Location to) {
    float result = from.bearingTo(to);
    // bearingTo returns degrees in (-180, 180]. For example, -90 becomes 270.
    if (result < 0) result += 360;
    return result;
  }

  // A positive difference means the destination lies to port, a negative one to starboard.
  public Course.Direction directionOf(float value) {
    if (value > 0) return Course.Direction.PORT;
    else if (value < 0) return Course.Direction.STARBOARD;
    else return Course.Direction.AHEAD;
  }

  public static class Course {
    public Direction direction;
    public float angle;

    public Course(Direction direction, float angle) {
      this.direction = direction;
      this.angle = angle;
    }

    public enum Direction {
      STARBOARD,
      PORT,
      AHEAD;
    }
  }
}
