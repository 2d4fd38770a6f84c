package app.alerts

/** The finished matches page. */
class ResultsFragment : MatchListFragment("past_matches")
