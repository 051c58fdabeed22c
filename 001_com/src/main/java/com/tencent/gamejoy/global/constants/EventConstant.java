/*
 * Groups event categories as empty nested final classes, one for each feature area, such as
 * settings, video, photo, friends, the search kinds, feed, UI and the two login flows. None of the
 * nested classes declares a member, so each one serves only as a type name. Adding a category
 * means adding another empty class here.
 */
package com.tencent.gamejoy.global.constants;

public class EventConstant
{
  public static final class Settings
  {
  }

  public static final class VideoDanmuInfo
  {
  }

  public static final class GameVideoList
  {
  }

  public static final class PicLoctionRecord
  {
  }

  public static final class VideoDetail
  {
  }

  public static final class Photo
  {
  }

  public static final class Game
  {
  }

  public static final class Video
  {
  }

  public static final class Gift
  {
  }

  public static final class UndealCount
  {
  }

  public static final class WriteOperation
  {
  }

  public static final class Nearby
  {
  }

  public static final class Friend
  {
  }

  public static final class UserInfo
  {
  }

  public static final class NearbyModule
  {
  }

  public static final class RecentGame
  {
  }

  public static final class UserDynamic
  {
  }

  public static final class PostSearch
  {
  }

  public static final class VideoSearch
  {
  }

  public static final class UserSearch
  {
  }

  public static final class GroupSearch
  {
  }

  public static final class GameSearch
  {
  }

  public static final class SearchModuleClick
  {
  }

  public static final class HotGame
  {
  }

  public static final class RichInContent
  {
  }

  public static final class Feed
  {
  }

  public static final class UI
  {
  }

  public static final class Global
  {
  }

  public static final class WtLogin
  {
  }

  public static final class SybLogin
  {
  }
}
