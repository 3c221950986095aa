// Stand-in for the Doodle library's shapes: free-hand lines only.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
